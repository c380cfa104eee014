package com.ll.llgame.module.heavy_recommend.item;

import com.chad.library.a.a.c.BaseData;

/**
 * A row of the heavy recommend list; each kind gives its view type.
 */
public abstract class BaseRecommendItem extends BaseData {
}
