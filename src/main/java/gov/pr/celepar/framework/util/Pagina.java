package gov.pr.celepar.framework.util;

import java.util.Collection;

/**
 * Classe generica para representar qualquer pagina.
 *
 */
public class Pagina {
	/** Quantidade total de registros. */
	private Integer totalRegistros;
	
	/** Quantidade de registros por pagina. */
	private Integer quantidade;
	
	/** Pagina atual de registros. */
	private Integer paginaAtual;
	
	/** Registros da pagina. */
	private Collection registros;

	/**
	 * Construtor padrao.
	 * Default e quantidade igual a 20 e paginaAtual igual a 1.
	 */
	public Pagina() {
		super();
		// With this constructor, totalRegistros and registros stay null.
		this.setQuantidade(new Integer(20));
		this.setPaginaAtual(new Integer(1));
	}

	/**
	 * Construtor.
	 * @param quantidade quantidade de registros por pagina
	 * @param paginaAtual pagina atual 
	 */
	public Pagina(final Integer quantidade, final Integer paginaAtual) {
		super();
		this.setQuantidade(quantidade);
		this.setPaginaAtual(paginaAtual);
	}

	/**
	 * Construtor.
	 * @param quantidade quantidade de registros por pagina
	 * @param paginaAtual pagina atual
	 * @param totalRegistros total de registros
	 */
	public Pagina(final Integer quantidade, final Integer paginaAtual, final Integer totalRegistros) {
		super();
		this.setQuantidade(quantidade);
		this.setPaginaAtual(paginaAtual);
		this.setTotalRegistros(totalRegistros);
	}

	/**
	 * Construtor.
	 * @param totalRegistros total de registros
	 * @param quantidade quantidade de registros por pagina
	 * @param paginaAtual pagina atual
	 * @param registros registros da pagina
	 */
	public Pagina(final Integer totalRegistros, final Integer quantidade, final Integer paginaAtual,
			final Collection registros) {
		super();
		// The total comes first here, but last in the three-argument constructor, so check the
		// argument order.
		this.setTotalRegistros(totalRegistros);
		this.setQuantidade(quantidade);
		this.setPaginaAtual(paginaAtual);
		this.setRegistros(registros);
	}

	/**
	 * Obtem o total de registros.
	 * @return Retorna o total de registros.
	 */
	public Integer getTotalRegistros() {
		return totalRegistros;
	}
	/**
	 * Define o total de registros.
	 * @param totalRegistros O total de registros a ser definido.
	 */
	public void setTotalRegistros(final Integer totalRegistros) {
		this.totalRegistros = totalRegistros;
	}
	/**
	 * Obtem a quantidade de registros por pagina.
	 * @return Retorna a quantidade de registros por pagina.
	 */
	public Integer getQuantidade() {
		return quantidade;
	}
	/**
	 * Define a quantidade de registros por pagina.
	 * @param quantidade A quantidade de registros a ser definida por pagina.
	 */
	public void setQuantidade(final Integer quantidade) {
		// No check is made here; null or zero is stored as given.
		this.quantidade = quantidade;
	}
	/**
	 * Recupera a pagina atual.
	 * @return Retorna a pagina atual.
	 */
	public Integer getPaginaAtual() {
		return paginaAtual;
	}
	/**
	 * Define a pagina atual; valores menores ou iguais a zero viram 1.
	 * @param pagina A pagina atual a ser definida.
	 */
	public void setPaginaAtual(final Integer pagina) {
		Integer paginaAtual = pagina;
		// The null check must come first, because the comparison unboxes the Integer and would
		// throw on null. Null stays null, while 0 or -3 becomes 1.
		if (paginaAtual != null && paginaAtual <= 0) {
			paginaAtual = new Integer(1);
		}
		this.paginaAtual = paginaAtual;
	}
	/**
	 * Recupera os registros da pagina atual.
	 * @return Retorna os registros da pagina atual.
	 */
	public Collection getRegistros() {
		return registros;
	}
	/**
	 * Define os registros da pagina atual.
	 * @param colecao
	 */
	public void setRegistros(final Collection colecao) {
		// The given collection itself is stored, not a copy.
		this.registros = colecao;
	}

}
