/*
 * Checks that the date and time decorators turn one fixed instant into a date, a date-time, a
 * spelled-out Portuguese date, and short and long times, and that a null value gives an empty
 * string. Also checks that the currency decorator groups thousands and uses a decimal comma.
 */
package gov.pr.celepar.framework.taglib.grid.decorator;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.Test;

public class DecoratorTest {

	@Test
	public void formataValores() throws Exception {
		// GregorianCalendar months are zero-based, so 11 means December, which is why the expected
		// strings show month 12.
		Date data = new GregorianCalendar(2026, 11, 17, 9, 5, 7).getTime();
		assertEquals("17/12/2026", new Data().decorate(data));
		assertEquals("17/12/2026 09:05:07", new DataHora().decorate(data));
		assertEquals("17 de dezembro de 2026", new DataExtenso().decorate(data));
		assertEquals("09:05", new HoraCurta().decorate(data));
		assertEquals("09:05:07", new HoraLonga().decorate(data));
		assertEquals("", new Data().decorate(null));

		// The expected separators assume a Brazilian Portuguese default locale, so the test saves
		// the current default and restores it in finally so that later tests see it unchanged.
		Locale padrao = Locale.getDefault();
		Locale.setDefault(new Locale("pt", "BR"));
		try {
			assertEquals("1.234.567,50", new Moeda().decorate(1234567.5));
			assertEquals("0,05", new Moeda().decorate(0.05));
			assertEquals("", new Moeda().decorate(null));
		} finally {
			Locale.setDefault(padrao);
		}
	}
}
