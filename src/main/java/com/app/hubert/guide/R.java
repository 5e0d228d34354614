package com.app.hubert.guide;

public final class R {

    public static final class drawable {
        public static final int icon_guide_arrow_top = 2131230870;
        public static final int icon_guide_finger_up = 2131230871;
        public static final int image_book_detail_guide = 2131230941;
        public static final int image_circle_book_guide = 2131230942;
        public static final int image_circle_guide_grop = 2131230943;
        public static final int image_club_rank_guide = 2131230944;

        private drawable() {
        }
    }

    private R() {
    }
}
