package gov.pr.celepar.framework.taglib.grid.decorator;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Decorator para colocar valores em formatos monetários habilitados para gravar via inline.
 *
 */
public class Moeda implements Decorator
{
	/*@ spec_public non_null @*/ private NumberFormat format;
	
	public Moeda() 
	{
		// Always two decimals and at least one integer digit, grouped by thousands with the
		// default locale's symbols: 1234.5 gives 1,234.50 or 1.234,50.
		format = new DecimalFormat("###,###,##0.00");
	}
	
/*@	ensures \result != null;
	@*/
	public final /*@ non_null @*/ String decorate(Object value)
	{
		// Table renders this empty result as &nbsp;. Non-numeric values make format throw
		// IllegalArgumentException.
		if (value == null) {
			return "";
		}
		return format.format(value);
	}
}
