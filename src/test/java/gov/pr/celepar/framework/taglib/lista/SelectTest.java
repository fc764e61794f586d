/*
 * Drives the Select, Caixa and Opcoes tags by hand against a Spring mock page context, calling the
 * tag methods a JSP container would call. Checks the HTML written for a two-list picker: a left
 * list filled from a request collection, an empty right list, their labels, and buttons that move
 * marked options from one list to the other.
 */
package gov.pr.celepar.framework.taglib.lista;

import static org.junit.Assert.assertTrue;

import gov.pr.celepar.framework.taglib.RadioListTest.Item;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockPageContext;

public class SelectTest {

	/**
	 * Both the helper and the test use this field, so it must be assigned before caixa is called.
	 */
	private MockPageContext pageContext;

	/**
	 * Nests one Caixa in the given Select and one Opcoes in that Caixa, then closes them inner tag
	 * first so each child runs while its parent is still open. colecao names the request attribute
	 * that holds the items, and the option text and value both read the nome property.
	 */
	private void caixa(Select select, String label, String colecao) throws Exception {
		Caixa caixa = new Caixa();
		caixa.setPageContext(pageContext);
		caixa.setParent(select);
		caixa.setCombo("uf");
		caixa.setLabel(label);
		caixa.doStartTag();
		Opcoes opcoes = new Opcoes();
		opcoes.setPageContext(pageContext);
		opcoes.setParent(caixa);
		opcoes.setColecao(colecao);
		opcoes.setNome("nome");
		opcoes.setValor("nome");
		opcoes.doStartTag();
		opcoes.doEndTag();
		caixa.doEndTag();
	}

	@Test
	public void geraDuasCaixas() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setAttribute("todos", Arrays.asList(new Item("PR"), new Item("S&P")));
		request.setAttribute("escolhidos", Collections.emptyList());
		pageContext = new MockPageContext(null, request);

		Select select = new Select();
		select.setPageContext(pageContext);
		select.doStartTag();
		// By the assertions below, the first box becomes uf_esquerda and the second uf_direita, so
		// the order of these calls decides which side each list lands on.
		caixa(select, "Disponíveis", "todos");
		caixa(select, "Escolhidos", "escolhidos");
		select.doEndTag();

		String html = pageContext.getContentAsString();
		// The tabs, newlines and double space are part of the expected output, and S&P must come
		// out as S&amp;P in both the value and the text.
		assertTrue(html, html.contains("<select name=\"uf\" id=\"uf_esquerda\"  multiple=\"true\">\n"
				+ "\t\t\t\t<option value=\"PR\">PR</option>\n"
				+ "\t\t\t\t<option value=\"S&amp;P\">S&amp;P</option>\n"
				+ "\t\t\t</select>"));
		assertTrue(html.contains("<select name=\"uf\" id=\"uf_direita\"  multiple=\"true\">\n\t\t\t</select>"));
		assertTrue(html.contains(">Disponíveis</td>"));
		assertTrue(html.contains(">Escolhidos</td>"));
		// Each button passes its source list first and its target list second, so the two handlers
		// are mirror images.
		assertTrue(html.contains("onClick=\"adicionarMarcados(document.getElementById('uf_esquerda'), document.getElementById('uf_direita'))\""));
		assertTrue(html.contains("onClick=\"adicionarMarcados(document.getElementById('uf_direita'), document.getElementById('uf_esquerda'))\""));
	}
}
