package gov.pr.celepar.framework.util;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Metodos utilitarios de reflexao usados pelo DAO base e pelas tags.
 */
public class Reflexao {

	/**
	 * Lista os metodos publicos sem parametros da classe do objeto, inclusive os herdados,
	 * cujo nome comeca com get, exceto getClass.
	 * @param obj objeto a ser examinado.
	 * @return Lista de Method.
	 */
	public static List listaMetodosGet(Object obj) {
		List<Method> lista = new ArrayList<Method>();
		Method[] metodos = obj.getClass().getMethods();
		for (int i = 0; i < metodos.length; i++) {
			String nome = metodos[i].getName();
			if (nome.startsWith("get") && !nome.equals("getClass") && metodos[i].getParameterTypes().length == 0) {
				lista.add(metodos[i]);
			}
		}
		return lista;
	}

	/**
	 * Le o valor de um atributo aninhado, por exemplo endereco.cidade.nome chama
	 * getEndereco(), getCidade() e getNome() em sequencia.
	 * @param obj objeto de origem.
	 * @param atributo caminho do atributo, separado por pontos.
	 * @return valor do atributo, ou null se o objeto ou algum valor no caminho for null.
	 * @throws Exception se algum get nao existir ou falhar.
	 */
	public static Object invocaGetAninhado(Object obj, String atributo) throws Exception {
		Object valor = obj;
		String[] partes = atributo.split("\\.");
		for (int i = 0; i < partes.length && valor != null; i++) {
			String nomeMetodo = "get" + partes[i].substring(0, 1).toUpperCase() + partes[i].substring(1);
			valor = valor.getClass().getMethod(nomeMetodo).invoke(valor);
		}
		return valor;
	}

	/**
	 * Carrega a classe pelo class loader de contexto da thread atual, para que as classes
	 * da propria aplicacao web sejam encontradas.
	 * @param nome nome completo da classe.
	 * @return a classe.
	 * @throws ClassNotFoundException se a classe nao existir.
	 */
	public static Class classForName(String nome) throws ClassNotFoundException {
		return Class.forName(nome, true, Thread.currentThread().getContextClassLoader());
	}
}
