package com.cydazo.shamp;

public final class R	{
	
	public static final class attr {
		public static final int
			numCols = 2130771968,
			numRows = 2130771969;
	}
	
	public static final class drawable {
		public static final int
			ic_launcher = 2130837636;
	}
	
	public static final class string	{
		public static final int
			app_name = 2130968576;
	}
	
	public static final class style	{
		public static final int
			AppBaseTheme = 2131034112,
			AppTheme = 2131034113;
	}
	
	public static final class styleable {
		public static final int
			GridPagerView_numCols = 0,
			GridPagerView_numRows = 1;
		public static final int[] GridPagerView = {2130771968, 2130771969};
	}
}
