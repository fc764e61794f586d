package gov.pr.celepar.framework.exception;

/**
 * Excecao lancada pelos metodos das Actions para um erro esperado da aplicacao.
 */
public class ApplicationException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * @param mensagem texto do erro.
	 */
	public ApplicationException(String mensagem) {
		super(mensagem);
	}
}
