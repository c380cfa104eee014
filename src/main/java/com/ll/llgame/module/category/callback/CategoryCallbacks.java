/*
 * Declares the hooks through which a category listener is handed an adapter and a DataSource,
 * whose getSoftData supplies an MvpView.
 */
package com.ll.llgame.module.category.callback;

import com.chad.library.a.a.OnLoadDataCompleteCallback;
import com.common.proto.core.MvpView;

public interface CategoryCallbacks {

    interface CategoryListener {

        void setAdapter(OnLoadDataCompleteCallback<?> adapter);

        void setDataSource(DataSource dataSource);

    }

    interface DataSource {
        MvpView getSoftData();
    }
}
