/*
 * The server stand-in's answer to the version check (ll_update): the seed's "update" entry when its
 * version is newer than the one the app sends (type 103, a forced update, when the entry says
 * "force"; else 101), else type 0 (already the latest). The package file is served at its "apk" path.
 */
package server;

import com.common.proto.RequestProto;
import com.game.proto.SoftData;

import org.json.JSONObject;

final class UpdateRoutes {
    private UpdateRoutes() { }

    static void register(StandInServer server) {
        server.route("ll_update", request -> update(server, request));
    }

    private static SoftData.UpdateResponse update(StandInServer server, RequestProto.RequestEnvelope request) throws Exception {
        String current = SoftData.UpdateRequest.parseFrom(request.getPayload()).getVersionName();
        JSONObject update = server.seed.optJSONObject("update");
        SoftData.UpdateInfo.Builder info = SoftData.UpdateInfo.newBuilder();
        if (update != null && newer(update.getString("version"), current)) {
            info.setType(update.optBoolean("force") ? 103 : 101).setVersionCode(update.getInt("code"))
                    .setDescription(update.optString("description")).setApkInfo(SoftData.ApkInfo.newBuilder()
                            .setVersionName(update.getString("version")).setDownloadUrl(server.url() + update.getString("apk")));
        }
        return SoftData.UpdateResponse.newBuilder().setUpdateInfo(info).build();
    }

    /** Whether dotted version a is above b, part by part ("1.10" above "1.9"). */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = part(x, i) - part(y, i);
            if (d != 0) {
                return d > 0;
            }
        }
        return false;
    }

    private static int part(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
