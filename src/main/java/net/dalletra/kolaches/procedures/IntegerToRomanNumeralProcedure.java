/*
 * Turns effect levels 2 through 10 into Roman numerals; 1 gives an empty string and any other
 * value gives "0".
 */
package net.dalletra.kolaches.procedures;

public class IntegerToRomanNumeralProcedure {
	public static String execute(double number) {
		// Comparisons are exact doubles, so 2.5 falls through to "0".
		if (number == 1) {
			return "";
		} else if (number == 2) {
			return "II";
		} else if (number == 3) {
			return "III";
		} else if (number == 4) {
			return "IV";
		} else if (number == 5) {
			return "V";
		} else if (number == 6) {
			return "VI";
		} else if (number == 7) {
			return "VII";
		} else if (number == 8) {
			return "VIII";
		} else if (number == 9) {
			return "IX";
		} else if (number == 10) {
			return "X";
		} else {
			return "0";
		}
	}
}
