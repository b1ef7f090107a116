package com.soldatro.application.player;

public final class R {
    public static final class Styleables {
        public static final int[] ToolBar = {2130771970};
        public static final int[] WorkspaceView = {2130771971};
        public static final int ToolBar_selected_button_id = 0;
        public static final int WorkspaceView_orientation = 0;
    }
}
