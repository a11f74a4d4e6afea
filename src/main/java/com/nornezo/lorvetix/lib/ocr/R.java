package com.nornezo.lorvetix.lib.ocr;

public final class R {
    public static final class mipmap {
        public static int excel_triangle = 2131755012;

        private mipmap() {
        }
    }

    public static final class string {
        public static int bank_card = 2131951717;
        public static int business_card = 2131951734;
        public static int general_doc = 2131952018;
        public static int idcard = 2131952057;
        public static int picture_type_bank_card = 2131952498;
        public static int picture_type_business_card = 2131952499;
        public static int picture_type_driver_license = 2131952500;
        public static int picture_type_general_doc = 2131952501;


        public static int picture_type_hand_writing = 2131952502;
        public static int picture_type_idcard_back = 2131952503;
        public static int picture_type_idcard_front = 2131952504;
        public static int picture_type_passport = 2131952505;
        public static int picture_type_receipt = 2131952506;
        public static int picture_type_table = 2131952507;
        public static int receipt = 2131952545;
        public static int sheet = 2131952691;

        private string() {
        }
    }

    private R() {
    }

}
