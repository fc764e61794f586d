package gov.pr.celepar.framework.taglib.grid;

import gov.pr.celepar.framework.util.Pagina;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Tag que ira compor o painel do grid.
 */
public class Painel extends TagSupport{

	private static final long serialVersionUID = -5468549068541936694L;

	private String classe;
	private String width;
	private String onClick;
	private String pagina;
	private String atributoIndice;

	/**
	 * Retorna a classe CSS.
	 * @return nome da classe.
	 */
	public String getClasse() {
		return classe;
	}
	/**
	 * Define a classe CSS.
     * @param classe a ser atribuída.
     */
	public void setClasse(String classe) {
		this.classe = classe;
	}

	/**
	 * Retorna largura.
	 * @return width.
	 */
	public String getWidth() {
		return width;
	}
	/**
	 * Define a largura.
     * @param width a ser atribuído.
     */
	public void setWidth(String width) {
		this.width = width;
	}

	/**
	 * Retorna OnClick.
	 * @return evento.
	 */
	public String getOnClick() {
		return onClick;
	}
	/**
	 * Define o OnClick.
     * @param onClick a ser atribuído.
     */
	public void setOnClick(String onClick) {
		this.onClick = onClick;
	}

	/**
	 * Retorna pagina.
	 * @return pagina.
	 */
	public String getPagina() {
		return pagina;
	}
	/**
	 * Define a Pagina para realizar o Post do painel.
     * @param pagina a ser atribuída.
     */
	public void setPagina(String pagina) {
		this.pagina = pagina;
	}

	/**
	 * Retorna Atributo do Indice.
	 * @return IndicePagina
	 */
	public String getAtributoIndice() {
		return atributoIndice;
	}
	/**
	 * Define o Indice da Pagina a ser atribuída.
     * @param atributoIndice a ser atribuído.
     */
	public void setAtributoIndice(String atributoIndice) {
		this.atributoIndice = atributoIndice;
	}


	/**
     * Metodo chamado no final da tag. Monta o painel de paginacao e o
     * repassa a Table envolvente.
     * @throws JspException Se a tag nao estiver dentro de uma Table.
     */
	@Override
	public int doEndTag() throws JspException {
		Table parent = (Table)findAncestorWithClass(this, Table.class);
		if (parent == null) {
            throw new JspException("A Tag painel deve obrigatoriamente estar dentro de uma TableTag.");
        }

		StringBuffer out = new StringBuffer();
		// Set by Lista. It is null if Lista has not ended earlier in the same Table.
		Pagina pag = parent.getPagina();

		// Calculo das paginas
		int totalPaginas = (int) Math.ceil(pag.getTotalRegistros().doubleValue() / pag.getQuantidade().doubleValue());

		// With zero records the count is 0. It is shown as one page, so the text never reads
		// "Página 1 de 0".
		if(totalPaginas==0){
			totalPaginas = 1;
		}

		out.append("<table id=\"barra_paginacao\"");
		if(width != null){
			out.append(" width=\"").append(width).append("\" ");
		} else {
			out.append(" width=\"100%\"");
		}
		out.append(">\n");

		out.append("\t<tr");
		if(null != getClasse() && !getClasse().equals("")){
			out.append(" class=\"").append(getClasse()).append("\" ");
		}
		out.append(">\n");
		out.append("\t\t<td align=\"left\">");
		out.append("Página ").append(pag.getPaginaAtual()).append(" de ").append(totalPaginas);
		out.append("</td>\n");

		out.append("\t\t<td align=\"right\">");
		// Indices primeira e anterior
		if (pag.getPaginaAtual().intValue() > 1) {
			out.append(criaIndice(Integer.valueOf(1), pag.getTotalRegistros(), "Primeira"));
			out.append(" | ");
			out.append(criaIndice(Integer.valueOf(pag.getPaginaAtual().intValue() - 1 ), pag.getTotalRegistros(), "Anterior"));
			//Separador
			if(pag.getPaginaAtual().intValue() < totalPaginas) {
				out.append(" | ");
			}
		}
		// Indices proxima e ultima
        if (pag.getPaginaAtual().intValue() < totalPaginas) {
            out.append(criaIndice(Integer.valueOf(pag.getPaginaAtual().intValue() + 1), pag.getTotalRegistros(), "Próxima"));
            out.append(" | ");
            out.append(criaIndice(Integer.valueOf(totalPaginas), pag.getTotalRegistros(), "Última"));
        }
        out.append("</td>\n");
        out.append("\t</tr>\n");
        out.append("</table>\n");
        // Stored in the Table rather than written, so the Table decides where the panel appears.
        parent.setPainel(out.toString());
		return super.doEndTag();
	}
	/**
	 * Retorna o link montado.
	 * @param posicao a ser utilizada.
	 * @param total a ser utilizado.
	 * @param link a ser utilizado.
	 */
	private String criaIndice(Integer posicao, Integer total, String link) {
		StringBuffer ret = new StringBuffer("<a href=\"");
		// Without the "%pagina" placeholder, parameters are appended with "&". pagina must
		// therefore already hold a query, for example "x.do?a=1" becomes
		// "x.do?a=1&indice=3&totalRegistros=45".
		if(pagina.indexOf("%pagina") == -1){
			ret.append(pagina).append("&").append(atributoIndice).append("=").append(posicao).append("&totalRegistros=").append(total);
		}else{
			// String.replace substitutes every occurrence of "%pagina" and "%total".
			ret.append(pagina.replace("%pagina", posicao.toString()).replace("%total", total.toString()));
		}
		ret.append("\">").append(link).append("</a>");
		return ret.toString();
	}
}
