package com.xw.repo;

public final class R {
	/** 属性 */
	public static final class attr {
		public final static int x_clearDrawable = 0x7f0301a4;
		public final static int x_disableClear = 0x7f0301a5;
		public final static int x_disableEmoji = 0x7f0301a6;
		public final static int x_disableTogglePwdDrawable = 0x7f0301a7;
		public final static int x_hidePwdDrawable = 0x7f0301a8;
		public final static int x_separator = 0x7f0301a9;
		public final static int x_showPwdDrawable = 0x7f0301aa;
	}

	/** 样式 */
	public static final class styleable {
		public static final int[] XEditText =
				{0x7f0301a4, 0x7f0301a5, 0x7f0301a6, 0x7f0301a7, 0x7f0301a8, 0x7f0301a9, 0x7f0301aa};
		public final static int XEditText_x_clearDrawable = 0;
		public static final int XEditText_x_disableClear = 1;
		public static final int XEditText_x_disableEmoji = 2;
		public final static int XEditText_x_disableTogglePwdDrawable = 3;
		public final static int XEditText_x_hidePwdDrawable = 4;
		public static final int XEditText_x_separator = 5;
		public static final int XEditText_x_showPwdDrawable = 6;
	}

	/** 资源 */
	public static final class drawable {
		public final static int x_et_svg_ic_clear_24dp = 0x7f07008d;
		public final static int x_et_svg_ic_hide_password_24dp = 0x7f07008e;
		public final static int x_et_svg_ic_show_password_24dp = 0x7f07008f;
	}

	public static final class string {
		public final static int app_name = 0x7f0d0020;
	}
}
