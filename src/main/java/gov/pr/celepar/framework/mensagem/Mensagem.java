package gov.pr.celepar.framework.mensagem;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Mensagens lidas do resource bundle mensagem (mensagem.properties no classpath).
 */
public class Mensagem implements MensagemInterface {

	private static final Mensagem instancia = new Mensagem();

	/**
	 * Retorna a instancia compartilhada.
	 * @return Mensagem.
	 */
	public static Mensagem getInstance() {
		return instancia;
	}

	public String getMessage(String chave) {
		return ResourceBundle.getBundle("mensagem").getString(chave);
	}

	public String getMessage(String chave, String[] args) {
		return MessageFormat.format(getMessage(chave), (Object[]) args);
	}

	public String getMessageKeyPadrao() {
		return "erro.padrao";
	}
}
