package com.solvebex.seekbar;

public final class R {

    public static final class attr {
        public static final int color = 2130968979;

        private attr() {
        }
    }

    public static final class color {
        public static final int BackPrimary = 2131099648;
        public static final int bgColor = 2131099684;
        public static final int elevator = 2131099871;
        public static final int grey = 2131099884;
        public static final int liftbgColor = 2131099888;
        public static final int text = 2131100648;

        private color() {
        }
    }

    public static final class drawable {
        public static final int shape_function_background = 2131231679;
        public static final int tv_accout_selector = 2131231742;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static final int icon_end_point = 2131689535;
        public static final int icon_fork_lift_get_in = 2131689537;
        public static final int icon_fork_lift_get_out = 2131689538;
        public static final int icon_start_point = 2131689543;
        public static final int lift_get_in = 2131689565;
        public static final int lift_get_in_ = 2131689566;
        public static final int lift_get_out = 2131689567;
        public static final int lift_get_out_ = 2131689568;
        public static final int select_lift_get_in = 2131689585;
        public static final int select_lift_get_in_ = 2131689586;
        public static final int select_lift_get_out = 2131689587;
        public static final int select_lift_get_out_ = 2131689588;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886165;
        public static final int normal_call = 2131887170;
        public static final int start_floor = 2131887430;
        public static final int target_floor = 2131887480;
        public static final int vip_call = 2131887568;

        private string() {
        }
    }

    public static final class styleable {
        public static final int AlDiaSeekBar_color = 0;
        public static final int[] AlDiaSeekBar = {2130968979};

        private styleable() {
        }
    }

    public static final class id_2 {
        public static final int caller_sure = 2131296712;
        public static final int caller_vip = 2131296713;
        public static final int forklift_caller_heading = 2131297028;
        public static final int item_lift_from = 2131297162;
        public static final int item_lift_to = 2131297163;
        public static final int edit = 2131296923;
        public static final int lift_diafloor = 2131297556;
        public static final int lift_floor = 2131297557;
        public static final int imageleft = 2131297116;
        public static final int imageright = 2131297117;

        private id_2() {
        }
    }

    public static final class layout {
        public static final int forklift_caller = 2131493038;

        private layout() {
        }
    }

    private R() {
    }
}
