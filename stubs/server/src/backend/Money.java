/* Stand-in backend (stubs/server): yuan amounts as text with two decimals. */
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;

final class Money {

	private Money() {
	}

	static BigDecimal of(String text) {
		return text == null || text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
	}

	static String text(BigDecimal amount) {
		return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}
}
