package gov.pr.celepar.framework.mensagem;

/**
 * Interface de acesso aos textos das mensagens da aplicacao.
 */
public interface MensagemInterface {

	/**
	 * Retorna o texto da chave.
	 * @param chave chave da mensagem.
	 * @return texto da mensagem.
	 */
	String getMessage(String chave);

	/**
	 * Retorna o texto da chave com os argumentos {0}, {1}... preenchidos.
	 * @param chave chave da mensagem.
	 * @param args argumentos da mensagem.
	 * @return texto da mensagem.
	 */
	String getMessage(String chave, String[] args);

	/**
	 * Retorna a chave da mensagem padrao de erro.
	 * @return chave da mensagem padrao.
	 */
	String getMessageKeyPadrao();
}
