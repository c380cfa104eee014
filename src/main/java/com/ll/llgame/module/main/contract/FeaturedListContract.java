/*
 * Links the featured list presenter and its view. The presenter loads data or requests one page
 * for a page tag, optionally with an existing item list. The view supplies its MVP host.
 */
package com.ll.llgame.module.main.contract;

import com.chad.library.a.a.c.BaseData;
import com.common.proto.core.MvpView;

import java.util.List;

public interface FeaturedListContract {


    interface Presenter {


        void requestFeaturedList(int pageTag, int page, List<BaseData> list, com.chad.library.a.a.OnLoadDataCompleteCallback<?> callback);


        void loadData(com.chad.library.a.a.OnLoadDataCompleteCallback<?> callback);

        public final static class DefaultImpls {
            /**
             * With a null handler, bit 4 in mask replaces list with null before forwarding; mask 4
             * sends a null list, while mask 0 sends the given list. Any non-null handler throws
             * UnsupportedOperationException.
             */
            public static void requestFeaturedList(Presenter presenter, int pageTag, int page, List list, com.chad.library.a.a.OnLoadDataCompleteCallback callback, int mask, Object handler) {
                if (handler == null) {
                    if ((mask & 4) != 0) {
                        list = null;
                    }
                    presenter.requestFeaturedList(pageTag, page, list, callback);
                    return;
                }
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestFeaturedList");
            }
        }
    }


    interface View {
        MvpView getMvpView();

    }
}
