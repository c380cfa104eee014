/*
 * Callbacks for PermissionGuideDialog's two buttons, made after the dialog has been dismissed.
 */
package com.ll.llgame.view.widget.permission;

public interface PermissionGuideListener {
    void onAgree();

    void onRefuse();
}
