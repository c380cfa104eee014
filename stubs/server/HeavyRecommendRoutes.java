/*
 * The server stand-in's answer to a game's heavy recommend (1501): an empty Response1501 for a seed
 * game (the app reads no field of it), code 404 for an unknown game.
 */
package server;

import com.app.proto.Proto1501;
import com.game.proto.GameProto;

final class HeavyRecommendRoutes {
    private HeavyRecommendRoutes() { }

    static void register(StandInServer server) {
        server.route("lm_game_highly_recommend", request -> {
            long id = GameProto.RecommendRequest.parseFrom(request.getPayload()).getGameRef().getId();
            if (server.game(id) == null) {
                throw new StandInServer.ServerError(404);
            }
            return Proto1501.Response1501.getDefaultInstance();
        });
    }
}
