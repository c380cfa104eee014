/*
 * Declares a screen that adds no behaviour beyond BaseActivity.
 */
package com.ll.llgame.module.reservation.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

public class MyReservationGameList extends BaseActivity {
}
