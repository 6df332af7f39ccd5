package com.cybemex.ofx2qif;

//=====================================================================================
// VersionInfo
//
// Description:
//
// This is where the version info is kept.
//=====================================================================================
public final class VersionInfo
{
		public static String VERSION = "10.0.03 02/15/17";
}
