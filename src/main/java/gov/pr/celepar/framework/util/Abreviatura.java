/*
 * Shortens personal names and street addresses to fit a maximum length by turning middle words
 * into initials while keeping the first and last words. Both public methods use the same two
 * phases: they abbreviate middle words from the penultimate backwards until the text fits, then,
 * if it is still too long, drop those abbreviated words one by one, throwing an Exception when
 * nothing more can be removed. Words in preposicoes are dropped or kept whole according to
 * retiraPreposicoes. Addresses first have their leading type word replaced using
 * tipoLogradouroAbreviacoes. The settings are re-read on every call, so setter changes apply to
 * the next call.
 */
package gov.pr.celepar.framework.util;

public class Abreviatura {
	/**
	 * When true, prepositions vanish instead of being kept whole; empty words produced by repeated
	 * spaces are removed either way.
	 */
	private boolean retiraPreposicoes = true;
	private String preposicoes = "a,e,o,da,das,de,des,di,do,dos,na,nas,ne,no,nos";
	/**
	 * Comma-separated "full=short" pairs; the left side is matched case-insensitively against the
	 * first word of an address.
	 */
	private String tipoLogradouroAbreviacoes = "Rua=R,Avenida=Av,Praça=P";
	
	public void setTipoLogradouroAbreviacoes(String tipoLogradouroAbreviacoes){
		this.tipoLogradouroAbreviacoes = tipoLogradouroAbreviacoes;
	}
	public void setPreposicoes(String preposicoes){
		this.preposicoes = preposicoes;
	}
	public void setRetiraPreposicoes(boolean retiraPreposicoes){
		this.retiraPreposicoes = retiraPreposicoes;
	}
	
	/* Abrevia os nomes do meio, do penultimo para o segundo, ate caber no limite */
	public String abreviarNome(String nome, int qtdMaxCaracteres) throws Exception{
		// Starting from the input means a name already within the limit is returned trimmed but
		// otherwise unchanged.
		StringBuffer sbNome= new StringBuffer(nome);
		if(nome.length() > qtdMaxCaracteres){
			String[] arrayNomes = nome.split(" ");
			if(arrayNomes.length <= 2){
				throw new Exception("Não foi possível abreviar o nome: "+nome+". Pois mesmo abreviado ultrapassa a quantidade de "+qtdMaxCaracteres+" caracteres.");
			}
			String sobreNomes = "";
			for (int i=arrayNomes.length-2;i>0;i--){
				sbNome = new StringBuffer();
				// Abbreviations are prepended, so each pass covers words i through the
				// penultimate. Example: "Joao Carlos da Silva Souza" with limit 20 gives "Joao
				// Carlos da S. Souza" (23), then "da" is removed, giving "Joao Carlos S. Souza"
				// (20), which fits.
				sobreNomes = abreviarString(arrayNomes[i])+sobreNomes;
				for (int j=0;j<arrayNomes.length;j++){
					if (i==j){
						sbNome.append(sobreNomes+arrayNomes[arrayNomes.length-1]);
						break;
					}
					else{
						sbNome.append(arrayNomes[j]+" ");
					}
				}
				if(sbNome.toString().length() <= qtdMaxCaracteres)
					break;
				else{
					// If the fully abbreviated form is still too long, initials are removed one at
					// a time from the penultimate word back. If it still does not fit at the
					// second word, or only the first and last words are left, an exception is thrown.
					if(i==1){
						String[] arrayNomeAbreviado = sbNome.toString().split(" ");
						if(arrayNomeAbreviado.length <= 2)
							throw new Exception("Não foi possível abreviar o nome: "+nome+". Pois mesmo abreviado ultrapassa a quantidade de "+qtdMaxCaracteres+" caracteres.");
						for (int k=arrayNomeAbreviado.length-2;k>0;k--){
							sbNome = new StringBuffer();
							for(int y=0; y < arrayNomeAbreviado.length;y++){
								if(y==k){
									sbNome.append("");
								}else{
									sbNome.append(arrayNomeAbreviado[y]+" ");
								}
							}
							// Re-splitting makes the next k refer to the shortened array rather
							// than the original positions.
							arrayNomeAbreviado = sbNome.toString().split(" ");
							// Trim is needed because every kept word was appended with a trailing
							// space.
							if(sbNome.toString().trim().length()<=qtdMaxCaracteres)
								break;
							else{
								if(k==1)
									throw new Exception("Não foi possível abreviar o nome: "+nome+". Pois mesmo abreviado ultrapassa a quantidade de "+qtdMaxCaracteres+" caracteres.");
							}
						}
					}
				}
			}
		}
		return sbNome.toString().trim();
	}
	
	/* Abrevia o tipo do logradouro e depois as palavras do meio, mantendo a ultima */
	public String abreviarLogradouro(String logradouro, int qtdMaxCaracteres) throws Exception{
		StringBuffer sbNome= new StringBuffer();
		String[] arrayLogradouro = logradouro.split(" ");
		// The type is replaced before measuring, so "Avenida Sete de Setembro" becomes "Av Sete de
		// Setembro", and only that result is checked against the limit.
		sbNome.append(abreviarTipoLogradouro(arrayLogradouro[0]));
		for(int j=1; j < arrayLogradouro.length;j++){
			sbNome.append(" "+arrayLogradouro[j]);
		}
		logradouro = sbNome.toString();
		arrayLogradouro = logradouro.split(" ");
		if(logradouro.length() > qtdMaxCaracteres){
			// Positions 0 and 1 (type and first name word) and the last word are never
			// abbreviated, so at least four words are needed.
			if(arrayLogradouro.length <= 3){
				throw new Exception("Não foi possível abreviar o nome: "+logradouro+". Pois mesmo abreviado ultrapassa a quantidade de "+qtdMaxCaracteres+" caracteres.");
			}
			String sobreNomes = "";
			for (int i=arrayLogradouro.length-2;i>1;i--){
				sbNome = new StringBuffer();
				sobreNomes = abreviarString(arrayLogradouro[i])+sobreNomes;
				for (int j=0;j<arrayLogradouro.length;j++){
					if (i==j){
						sbNome.append(sobreNomes+arrayLogradouro[arrayLogradouro.length-1]);
						break;
					}
					else{
						sbNome.append(arrayLogradouro[j]+" ");
					}
				}
				if(sbNome.toString().length() <= qtdMaxCaracteres)
					break;
				else{
					if(i==2){
						String[] arrayLogradouroAbreviado = sbNome.toString().split(" ");
						if(arrayLogradouroAbreviado.length <= 3)
							throw new Exception("Não foi possível abreviar o nome: "+logradouro+". Pois mesmo abreviado ultrapassa a quantidade de "+qtdMaxCaracteres+" caracteres.");
						for (int k=arrayLogradouroAbreviado.length-2;k>1;k--){
							sbNome = new StringBuffer();
							for(int y=0; y < arrayLogradouroAbreviado.length;y++){
								if(y==k){
									sbNome.append("");
								}else{
									sbNome.append(arrayLogradouroAbreviado[y]+" ");
								}
							}
							arrayLogradouroAbreviado = sbNome.toString().split(" ");
							if(sbNome.toString().trim().length()<=qtdMaxCaracteres)
								break;
							else{
								if(k==2)
									throw new Exception("Não foi possível abreviar o nome: "+logradouro+". Pois mesmo abreviado ultrapassa a quantidade de "+qtdMaxCaracteres+" caracteres.");
							}
						}
					}
				}
			}
		}
		return sbNome.toString().trim();
	}
	
	private String abreviarString(String palavra){
		// An empty word comes from consecutive spaces in the input.
		if((verificarPreposicao(palavra))||(palavra.equals(""))){
			if(retiraPreposicoes){
				return "";
			}
			return palavra+" ";
		}
		else{
			// A word of any other kind becomes its first character plus ". ", e.g. "Silva" becomes
			// "S. ".
			return palavra.substring(0,1)+". ";
		}
	}
	
	private boolean verificarPreposicao(String palavra){
		boolean encontrouPreposicao = false;
		// The list is split again on each call, and the match ignores case, so "DA" counts as a
		// preposition.
		String[] arrayPreposicoes = preposicoes.split(",");
		for(int i=0; i < arrayPreposicoes.length; i++){
			if (palavra.equalsIgnoreCase(arrayPreposicoes[i])){
				encontrouPreposicao = true;
				break;
			}
		}
		return encontrouPreposicao;
	}
	
	private String abreviarTipoLogradouro(String tipo){
		String[] arrayTipoLogradouro = tipoLogradouroAbreviacoes.split(",");
		for(int i=0; i < arrayTipoLogradouro.length; i++){
			String[] arrayTipoAbreviado = arrayTipoLogradouro[i].split("=");
			if (tipo.equalsIgnoreCase(arrayTipoAbreviado[0])){
				// The first matching pair wins; a word with no match is returned as it was.
				tipo = arrayTipoAbreviado[1];
				break;
			}
		}
		return tipo;
	}
}
