/*
 * Builds a grid Table by hand in a mock page context. Each child tag is started and ended with the
 * table as parent, so its doEndTag adds a column or sets the list and paging. table.doEndTag then
 * writes the HTML that the assertions read. A second test checks that each child tag refuses to
 * run without a Table above it.
 */
package gov.pr.celepar.framework.taglib.grid;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.pr.celepar.framework.util.Pagina;

import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.Date;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockPageContext;

public class TableTest {

	public static class Linha {
		private final Integer id;
		private final String nome;
		private final Date nascimento;

		public Linha(Integer id, String nome, Date nascimento) {
			this.id = id;
			this.nome = nome;
			this.nascimento = nascimento;
		}

		public Integer getId() {
			return id;
		}

		public String getNome() {
			return nome;
		}

		public Date getNascimento() {
			return nascimento;
		}
	}

	private MockPageContext pageContext;

	/**
	 * The parent set here is what findAncestorWithClass walks; without it the tag throws.
	 */
	private void roda(Tag tag, Tag pai) throws JspException {
		tag.setPageContext(pageContext);
		tag.setParent(pai);
		tag.doStartTag();
		tag.doEndTag();
	}

	@Test
	public void geraTabelaComColunasEPainel() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest();
		// Only 1007 is expected to come out checked, so 11006 must not match 1006 as a substring.
		request.setParameter("sel", "11006", "1007");
		pageContext = new MockPageContext(null, request);

		Table table = new Table();
		table.setPageContext(pageContext);
		table.setClassLinha1("par");
		table.setClassLinha2("impar");
		table.doStartTag();

		Lista lista = new Lista();
		// 15 records at 5 a page, with page 2 current, gives Página 2 de 3, with Primeira and
		// Anterior linking to 1 and Próxima and Última linking to 3.
		lista.setBean(new Pagina(15, 5, 2, Arrays.asList(
				new Linha(1006, "Ana", new GregorianCalendar(1990, 1, 1).getTime()),
				new Linha(1007, "B<o>b", null))));
		// The row's id comes first, so %1 in the action link and checkbox value becomes 1006 or
		// 1007, and each div id starts with it.
		lista.setAtributoId("id,nome");
		roda(lista, table);
		Campo nome = new Campo();
		nome.setLabel("Nome");
		nome.setAtributo("nome");
		roda(nome, table);
		Campo nascimento = new Campo();
		nascimento.setLabel("Nascimento");
		nascimento.setAtributo("nascimento");
		// GregorianCalendar months count from 0, so month 1 is February and the decorator writes
		// 01/02/1990; the null date becomes &nbsp;.
		nascimento.setDecorator("gov.pr.celepar.framework.taglib.grid.decorator.Data");
		roda(nascimento, table);
		Acao acao = new Acao();
		acao.setLabel("Excluir");
		acao.setLink("x.do?id=%1&ultimo={1}");
		acao.setImagem("excluir.gif");
		roda(acao, table);
		CheckBox checkBox = new CheckBox();
		checkBox.setLabel("Sel");
		checkBox.setName("sel");
		checkBox.setValue("%1");
		roda(checkBox, table);
		Painel painel = new Painel();
		painel.setPagina("lista.do?pagina=%pagina");
		roda(painel, table);
		table.doEndTag();

		String html = pageContext.getContentAsString();
		// Headers follow the order in which the column tags ended; Lista and Painel add none.
		assertTrue(html, html.contains("<th>Nome</th><th>Nascimento</th><th>Excluir</th><th>Sel</th>"));
		assertTrue(html.contains("<tr class=\"par\" onMouseOver=\"this.className = 'list_cor_hover'\" onMouseOut=\"this.className = 'par'\" >\n"
				+ "\t\t<td ><div id=\"1006_nome\">Ana</div></td>\n"
				+ "\t\t<td ><div id=\"1006_nascimento\">01/02/1990</div></td>\n"
				+ "\t\t<td  ><a href=\"x.do?id=1006&ultimo=1007\"><img border=\"0\" src=\"excluir.gif\"></a></td>\n"
				+ "\t\t<td ><input type=\"checkbox\" name=\"sel\" value=\"1006\" /></td>\n"));
		assertTrue(html.contains("<tr class=\"impar\""));
		assertTrue(html.contains("<div id=\"1007_nome\">B&lt;o&gt;b</div>"));
		assertTrue(html.contains("<div id=\"1007_nascimento\">&nbsp;</div>"));
		assertTrue(html.contains("<input type=\"checkbox\" name=\"sel\" value=\"1007\" checked=\"true\" />"));
		assertTrue(html.contains("Página 2 de 3</td>\n\t\t<td align=\"right\"><a href=\"lista.do?pagina=1\">Primeira</a> | "
				+ "<a href=\"lista.do?pagina=1\">Anterior</a> | <a href=\"lista.do?pagina=3\">Próxima</a> | "
				+ "<a href=\"lista.do?pagina=3\">Última</a></td>"));
	}

	@Test
	public void colunaForaDaTabela() {
		pageContext = new MockPageContext();
		Tag[] tags = {new Campo(), new Acao(), new CheckBox(), new Lista()};
		for (Tag tag : tags) {
			try {
				roda(tag, null);
				fail(tag.getClass().getName());
			} catch (JspException e) {
				assertTrue(e.getMessage().contains("dentro de uma TableTag"));
			}
		}
	}
}
