package net.dalletra.kolaches.procedures;

/**
 * Formats seconds as m:ss, e.g. 60 gives "1:00" and 754 gives "12:34". Fractions are dropped.
 */
public class SecondsToTimeProcedure {
	public static String execute(double seconds) {
		int total = (int) seconds;
		return total / 60 + ":" + (total % 60 < 10 ? "0" : "") + total % 60;
	}
}
