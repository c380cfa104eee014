package com.ll.llgame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.GPXX.Proto.LiuMaoData;
import com.app.proto.CommonProto;
import com.common.data.GameInfo;
import com.ll.llgame.config.AppUrls;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.module.inner_game_list.adapter.InnerGameListAdapter;
import com.ll.llgame.module.inner_game_list.data.TopDescItem;
import com.ll.llgame.module.inner_game_list.view.activity.InnerGameListActivity;
import com.ll.llgame.module.main.model.GameItem;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InnerGameListPageTest {
    private final Activity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
    private TextView status;

    private InnerGameListActivity openList(String url) throws Exception {
        AppUrls.gameListDetailUrl = url;
        PageJumper.openInnerGameList(7L);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(7L, intent.getLongExtra("INTENT_KEY_OF_GAME_LIST_ID", 0));
        InnerGameListActivity page = Robolectric.buildActivity(InnerGameListActivity.class, intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        status = (TextView) root.getChildAt(root.getChildCount() - 1);
        for (int i = 0; i < 100 && "加载中…".contentEquals(status.getText()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return page;
    }

    private static String title(Activity page) {
        return ((GPGameTitleBar) page.findViewById(R.id.title_bar)).getMidTitle().getText().toString();
    }

    @Test
    public void innerGameListKeepsItsFallbackTitleAndShowsTheFailureWithoutAServer() throws Exception {
        InnerGameListActivity page = openList("http://127.0.0.1:1/");
        assertEquals("加载失败，点击重试", status.getText().toString());
        assertEquals("专区", title(page));
    }

    @Test
    public void innerGameListShowsTheTopTextAndTheGamesOfTheFirstPage() throws Exception {
        LiuMaoData.InnerGameListRes res = LiuMaoData.InnerGameListRes.newBuilder().setTitle(" ").setType(3)
                .setTopDesc("desc").addGameInfo(LiuMaoData.RankedGame.newBuilder().setRank(1).setGame(
                        GameInfo.SoftInfo.newBuilder().setBase(com.data.proto.AppInfo.AppBase.newBuilder().setAppName("A")))).build();
        byte[] body = CommonProto.ResponsePacket.newBuilder().setPayload(
                LiuMaoData.LiuMaoDataProto.newBuilder().setRes(res).build().toByteString()).build().toByteArray();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            InnerGameListActivity page = openList("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            assertEquals(View.GONE, status.getVisibility());
            assertEquals("专区", title(page));
            List<?> items = ((InnerGameListAdapter) ((RecyclerView) page.findViewById(R.id.list)).getAdapter()).o();
            assertEquals("desc", ((TopDescItem) items.get(0)).getText());
            assertEquals(4, ((GameItem) items.get(1)).getStyle());
            assertEquals(2, items.size());
        } finally {
            server.stop(0);
        }
    }
}
