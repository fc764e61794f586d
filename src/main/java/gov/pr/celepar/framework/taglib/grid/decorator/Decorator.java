package gov.pr.celepar.framework.taglib.grid.decorator;

/**
 * Define uma interface que permite criar e fornecer um decorator para ser um formatador de display para a alteração de inline do campo.
 * A classe que implementa esta interface também deve possuir um construtor padrão sem argumentos.
 * 
 */
public interface Decorator
{
	/**
	 * Retorna uma string apartir de um objeto passado por parâmetro.
	 * @param value Objeto passado por parâmetro.
	 * @return String retornada a partir do objeto.
	 * @throws Exception Se houver algum erro.
	 */
	/*@ non_null @*/ String decorate(/*@ non_null @*/Object value) throws Exception;
}
