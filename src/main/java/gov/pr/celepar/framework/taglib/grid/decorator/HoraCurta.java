package gov.pr.celepar.framework.taglib.grid.decorator;

import java.util.Date;

/**
 * Decorator para colocar a hora curta.
 *
 */
public class HoraCurta implements Decorator
{
	/**
	 * value must be a java.util.Date, or a ClassCastException is thrown.
	 */
	public final /*@ non_null @*/ String decorate(/*@ non_null @*/Object value)
	{
		Date date = (Date)value;
		return gov.pr.celepar.framework.util.Data.formataHoraCurta(date);
	}
}
