/*
 * The server stand-in's sign-in: the seed's users (with their bound phone) are the account table.
 */
package server;

import com.common.proto.RequestProto;
import com.game.proto.AccountProto;

import org.json.JSONArray;
import org.json.JSONObject;

final class AccountRoutes {
    private AccountRoutes() { }

    static void register(StandInServer server) {
        server.route("lm_user_account", request -> login(server, request));
    }

    private static AccountProto.LoginResponse login(StandInServer server, RequestProto.RequestEnvelope request)
            throws Exception {
        String account = AccountProto.LoginRequest.parseFrom(request.getPayload()).getAccount();
        JSONArray users = server.array("users");
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            if (user.getString("account").equals(account)) {
                return AccountProto.LoginResponse.newBuilder()
                        .setUin(user.getLong("uin"))
                        .setToken("token-" + user.getLong("uin"))
                        .setNickName(user.optString("nick", account))
                        .setPhoneNum(user.optString("phone"))
                        .build();
            }
        }
        return AccountProto.LoginResponse.newBuilder().setCode(1).build();
    }
}
