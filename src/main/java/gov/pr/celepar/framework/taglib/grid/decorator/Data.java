package gov.pr.celepar.framework.taglib.grid.decorator;

import java.util.Date;

/**
 * Decorator para colocar as datas habilitadas para gravar via inline.
 * Se for necessário algum formato especial de data, deve-se criar uma outro Decorator.
 *
 */
public class Data implements Decorator
{
	/**
	 * value must be a java.util.Date. Other types throw ClassCastException, which Table wraps in a
	 * JspException.
	 */
	public final /*@ non_null @*/ String decorate(/*@ non_null @*/Object value)
	{
		Date date = (Date)value;
		return gov.pr.celepar.framework.util.Data.formataData(date);
	}
}
