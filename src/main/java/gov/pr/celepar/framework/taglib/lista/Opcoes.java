package gov.pr.celepar.framework.taglib.lista;

import gov.pr.celepar.framework.util.Reflexao;

import java.util.Collection;
import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Classe que define a lista de opcoes. Este tag pode ser colocado
 * dentro de um tag Caixa.
 */
public class Opcoes
 extends TagSupport {

	private static final long serialVersionUID = -7295785982056731390L;

	private String bean;
	private String colecao;
	private String nome;
	private String valor;

	/**
	 * Retorna o atributo bean
	 * @return String bean.
	 */
	public String getBean() {
		return this.bean;
	}

	/**
	 * Atualiza o atributo bean
	 * @param pBean the bean to set
	 */
	public void setBean(String pBean) {
		this.bean = pBean;
	}

	/**
	 * Retorna o atributo colecao
	 * @return String colecao.
	 */
	public String getColecao() {
		return this.colecao;
	}

	/**
	 * Atualiza o atributo colecao
	 * @param pColecao the colecao to set
	 */
	public void setColecao(String pColecao) {
		this.colecao = pColecao;
	}

	/**
	 * Retorna o atributo nome
	 * @return String nome.
	 */
	public String getNome() {
		return this.nome;
	}

	/**
	 * Atualiza o atributo nome
	 * @param pNome the nome to set
	 */
	public void setNome(String pNome) {
		this.nome = pNome;
	}

	/**
	 * Retorna o atributo valor
	 * @return String valor.
	 */
	public String getValor() {
		return this.valor;
	}

	/**
	 * Atualiza o atributo valor
	 * @param pValor the valor to set
	 */
	public void setValor(String pValor) {
		this.valor = pValor;
	}

	/**
	 * Monta uma String com a lista de opcoes.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public int doEndTag() throws JspException {
		Caixa parent = (Caixa)findAncestorWithClass(this,Caixa.class);
		if (parent == null) {
			throw new JspException("A tag Opcoes deve estar dentro de uma tag de caixa.");
		}

		StringBuffer out = new StringBuffer();
		Collection colle;
		// With bean set, colecao is a nested property path on the request attribute named bean.
		// Otherwise colecao is itself the request attribute name.
		if ((this.bean != null) && (!this.bean.equals(""))) {
			Object obj = this.pageContext.getRequest().getAttribute(this.bean);
			try {
				colle = (Collection)Reflexao.invocaGetAninhado(obj,this.colecao);
			} catch (Exception ex) {
				throw new JspException("Propriedade inexistente: "+ this.colecao, ex);
			}
		} else {
			colle = (Collection)this.pageContext.getRequest().getAttribute(this.colecao);
		}

		// A missing attribute leaves colle null, and this call throws NullPointerException rather
		// than JspException. An empty collection yields no options.
		Iterator<Object> it = colle.iterator();
		while (it.hasNext()) {
			try {
				Object obj = it.next();
				Object nomeval = Reflexao.invocaGetAninhado(obj,this.nome);
				Object valval = Reflexao.invocaGetAninhado(obj,this.valor);
				// nome gives the visible text and valor the submitted value. Both are read per
				// item by nested property path and escaped. A null property prints as null.
				out.append("\t\t\t\t<option value=\"").append(escapaHtml(valval)).append("\">").append(escapaHtml(nomeval)).append("</option>\n");
			} catch (Exception ex) {
				throw new JspException("Propriedade inexistente: "+ this.colecao, ex);
			}
		}

		// This replaces the list rather than appending to it, so a second Opcoes in the same Caixa
		// discards the first list.
		parent.setOpcoes(out.toString());
		return super.doEndTag();
	}

	/**
	 * Converte o valor em texto para HTML, codificando os caracteres especiais.
	 * @param pValor valor a converter.
	 * @return texto codificado.
	 */
	private static String escapaHtml(Object pValor) {
		// Escapes the five characters that are special in HTML text and quoted attributes. For
		// example, a<b"c becomes a&lt;b&quot;c, and null becomes the text null.
		String texto = String.valueOf(pValor);
		StringBuffer sb = new StringBuffer(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

}
