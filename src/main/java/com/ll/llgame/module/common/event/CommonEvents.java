package com.ll.llgame.module.common.event;

/**
 * The EventBus events, one nested class each.
 */
public final class CommonEvents {
    private CommonEvents() { }

    /** The device's network came or went. */
    public static class NetworkChangeEvent { }

    /** A main-screen list scrolled up: the floating ad shows. */
    public static class ScrollUpEvent { }

    /** A main-screen list scrolled down: the floating ad hides. */
    public static class HideMainFloatAdEvent { }

    public static class MainGameListEvent { }

    public static class NewUserVoucherEvent { }

    public static class ShowNewUserVoucherGuideEvent { }

    public static class HideNewUserVoucherGuideEvent { }
}
