/*
 * Renders the calendar tag for one month into a mock page and checks the HTML text it writes in
 * doStartTag.
 */
package gov.pr.celepar.framework.taglib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.mock.web.MockPageContext;

public class CalendarioTest {

	@Test
	public void desenhaMes() throws Exception {
		MockPageContext pageContext = new MockPageContext();
		Calendario calendario = new Calendario();
		calendario.setPageContext(pageContext);
		// Month 2 of 2025 is February, which the test checks ends at day 28.
		calendario.setMes(2);
		calendario.setAno(2025);
		calendario.setLink("agenda.do");
		calendario.doStartTag();
		String html = pageContext.getContentAsString();

		// 01/02/2025 is a Saturday: five empty cells, then day 01 in the weekend style.
		assertTrue(html, html.contains("<tr>      <td></td>      <td></td>      <td></td>      <td></td>      <td></td>"
				+ "      <td><input name='btnDia' type='button' value=' 01  ' class='diafinalsemana' onClick=\"javascript:enviar('inserirDiaDaSemana', '1')\"/></td>"));
		// 03 is a weekday and gets the plain dia style.
		assertTrue(html.contains("value=' 03  ' class='dia'"));
		assertTrue(html.contains("value=' 28  '"));
		assertFalse(html.contains("value=' 29  '"));
		assertTrue(html.contains("enviar('inserirDiasDaColuna', 'D')"));
		// diaCalendario is the hidden field that PessoaAction.calendario reads to get the chosen
		// day.
		assertTrue(html.contains("<input type='hidden' name='diaCalendario'><input type='hidden' name='calendarioAction'>"));
		assertTrue(html.contains("document.forms[0].action='agenda.do';"));
	}
}
