// Stand-in of Minecraft 1.21.1 (not the real thing): render state calls, all no-ops as nothing is drawn to pixels.
package com.mojang.blaze3d.systems;

public class RenderSystem {
	public static void setShaderColor(float red, float green, float blue, float alpha) {
	}

	public static void enableBlend() {
	}

	public static void defaultBlendFunc() {
	}

	public static void disableBlend() {
	}
}
