/*
 * Checks the radio list tag's output for two items: each becomes a radio button with the item's
 * nome as both value and text.
 */
package gov.pr.celepar.framework.taglib;

import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.mock.web.MockPageContext;

public class RadioListTest {

	/**
	 * Public static class with a public getter, so the tag can read nome by property name.
	 */
	public static class Item {
		private final String nome;

		public Item(String nome) {
			this.nome = nome;
		}

		public String getNome() {
			return nome;
		}
	}

	@Test
	public void listaRadios() throws Exception {
		MockPageContext pageContext = new MockPageContext();
		RadioList radioList = new RadioList();
		radioList.setPageContext(pageContext);
		radioList.setNome("escolha");
		radioList.setItens(Arrays.asList(new Item("Ana"), new Item("B<\"C\">")));
		radioList.setLabel("nome");
		radioList.setValue("nome");
		radioList.setSelected("Ana");
		radioList.doEndTag();

		String html = pageContext.getContentAsString();
		// Ana is checked because it equals selected, and the second name's special characters are
		// escaped in both places.
		assertTrue(html, html.startsWith("<input type=radio name=\"escolha\" checked=\"true\" value=\"Ana\"/>Ana<br>\n"
				+ "<input type=radio name=\"escolha\" value=\"B&lt;&quot;C&quot;&gt;\"/>B&lt;&quot;C&quot;&gt;<br>\n"));
	}
}
