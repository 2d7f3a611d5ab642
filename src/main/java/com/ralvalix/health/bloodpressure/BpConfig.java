/*
 * Shared mutable chart settings; itemsPerScreen divides itemWidth into per-record steps.
 */
package com.ralvalix.health.bloodpressure;

public final class BpConfig {
	public static int itemsPerScreen 	=	7;
	public static float baseScale 		=	0;
	public static float startOffset 	=	0;
	public static float endOffset 		=	0;
}
