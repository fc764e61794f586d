package gov.pr.celepar.framework.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class StringUtil {
    
    public static String formataCEP(String cep)
    {
      String strCEP = "";
      
      // Only an 8-character input is formatted, and any other length gives "". For example,
      // "80000000" becomes "80.000-000". A null cep throws.
      if(cep.length() == 8)
      {
	      for(int c = 0; c < 8; c++)
	      {
	        strCEP = strCEP + cep.charAt(c); //concatena a String
	
	        //colocar . depois do segundo digito
	        if(c==1) strCEP = strCEP + ".";
	
	        //colocar - depois do quinto digito
	        if(c==4) strCEP = strCEP + "-";
	      }
      }
      return strCEP;
    }
    
    public static String formataCNPJ(String strCNPJ)
    {
    	
    	if(strCNPJ == null) {
			return "";
		}
		//Verifica se o cnpj envolve caracteres não numéricos
		if (strCNPJ.length()== 18) {
			return strCNPJ;
		} else if ( (strCNPJ.length() != 18) && !Valores.isInteger(strCNPJ)) {
			return "";
		}
		if ( (strCNPJ.length() > 18) || (strCNPJ.length() < 13) ){
			return "";
		}
		// Thirteen digits get a leading zero: "1234567000195" becomes "01.234.567/0001-95".
		// Fourteen digits: "12345678000195" becomes "12.345.678/0001-95".
		if (strCNPJ.length() == 13){
			return ("0"+strCNPJ.substring(0,1)+"."+strCNPJ.substring(1,4)+"."+strCNPJ.substring(4,7)+"/"+strCNPJ.substring(7,11)+"-"+strCNPJ.substring(11));
		} else if(strCNPJ.length() == 14){
			return (strCNPJ.substring(0,2)+"."+strCNPJ.substring(2,5)+"."+strCNPJ.substring(5,8)+"/"+strCNPJ.substring(8,12)+"-"+strCNPJ.substring(12));
		} else {
			return "";
		}
    }
    
    public static String formataCPF(String strCPF)
    {
    	if(strCPF == null) {
			return "";
		}
		//Verifica se o cpf envolve caracteres não numéricos
		if (strCPF.length()== 14) {
			return strCPF;
		} else if ( (strCPF.length() != 14) && !Valores.isInteger(strCPF)) {
			return "";
		}
		if ( (strCPF.length() > 14) || (strCPF.length() < 10) ){
			return "";
		}
		// Ten digits get a leading zero: "1234567890" becomes "012.345.678-90". Eleven digits:
		// "12345678901" becomes "123.456.789-01".
		if (strCPF.length() == 10){
			return ("0"+strCPF.substring(0,2)+"."+strCPF.substring(2,5)+"."+strCPF.substring(5,8)+"-"+strCPF.substring(8));
		} else if(strCPF.length() == 11){
			return (strCPF.substring(0,3)+"."+strCPF.substring(3,6)+"."+strCPF.substring(6,9)+"-"+strCPF.substring(9));
		} else {
			return "";
		}
    }
    
    public static String formataRG(String rg)
    {
    	String strRG = "";
    	int d = 0;
    	int l = 0;
    	int c = 0;
    	
    	if(rg == null) return strRG;
    	l = rg.length();
    	if((l == 8) || (l == 9)) // RG pode ter 8 ou 9 caracteres.
    	{
    		// For 9 characters, d moves every separator one place right. So "12345678" becomes
    		// "1.234.567-8" and "123456789" becomes "12.345.678-9". Null or any other length gives
    		// "".
    		if(l == 9) d = 1;
    		for(c = 0; c < (8+d); c++)
      		{
    			strRG = strRG + rg.charAt(c); //concatena a String

      			if(c==(0+d)) strRG = strRG + ".";
      			if(c==(3+d)) strRG = strRG + ".";

      			//colocar - antes do ultimo digito
      			if(c==(6+d)) strRG = strRG + "-";
      		}
      	}
      	return strRG;
    }
    
    public static String formataTamanho(String paramAlfa, int tamanho) throws Exception
	{
		StringBuffer retorno = new StringBuffer(paramAlfa);
		// Pads on the right with spaces, so "AB" with 4 gives "AB  ". Input of equal length comes
		// back unchanged, and longer input throws.
		if (paramAlfa.length() > tamanho)
		{
			throw new Exception("String com tamanho inválido para conversão.");
		}
		for (int i = 0; i < (tamanho - paramAlfa.length()); i++)
		{
			retorno.append(" ");
		}
		return retorno.toString();
	}
    
	public static String padraoMainFrame(String str){
    	return tiraAcento(str.toUpperCase());
    }
    
    /**
     * Transforma a primeira letra de uma string para caixa alta
     * @param string
     * @return String com a primeira letra em caixa alta
     */
     public static String primeiraLetraToUpperCase(String string){
    	 // Null and empty strings are returned as given.
    	 if(string != null && string.length() > 0){
    		 String inicio = String.valueOf(string.charAt(0));
    		 return string.replaceFirst(Pattern.quote(inicio), Matcher.quoteReplacement(inicio.toUpperCase()));
    	 }else{
    		 return string;
    	 }
     }
     
     /**
      * Transforma a primeira letra de uma string para caixa baixa
      * @param string
      * @return String com a primeira letra em caixa baixa
      */
      public static String primeiraLetraToLowerCase(String string){
     	 if(string != null && string.length() > 0){
     		 String inicio = String.valueOf(string.charAt(0));
     		 return string.replaceFirst(Pattern.quote(inicio), Matcher.quoteReplacement(inicio.toLowerCase()));
     	 }else{
     		 return string;
     	 }
      }
      
  	/*
  	 * Função utilizada para remover os acentos das vogais e a cedilha,
  	 * mantendo os demais caracteres
  	 */
  	public static String tiraAcento(String linha)
  	{
  	   String LinhaNova="";   
  	   String Letra="";   
  	   // Position j in ComAcento maps to position j in SemAcento, so both tables must keep the
  	   // same length and order (46 characters each). Characters not in the table are copied
  	   // unchanged.
  	   String ComAcento = "àáãäâÀÁÃÄÂèéëêÈÉËÊ";  
  	   ComAcento = ComAcento + "ìíïîÌÍÏÎòóõöôÒÓÕÖÔùúüûÙÚÜÛçÇ";
  	   
  	   String SemAcento = "aaaaaAAAAAeeeeEEEE";   
  	   SemAcento = SemAcento + "iiiiIIIIoooooOOOOOuuuuUUUUcC";
  	   for (int i=0;i<= linha.length()-1;i++)
  	   {     
  		   Letra=linha.substring(i,i+1);     
  		   for (int j=0;j<= ComAcento.length()-1;j++)
  		   {        
  			   if (ComAcento.substring(j,j+1).equals(Letra))
  			   {          
  				   Letra=SemAcento.substring(j,j+1);        
  			   }      
  		   }
  		   //adiciona a letra traduzida a nova linha
  		   LinhaNova = LinhaNova + Letra;   
  	   }   
  	   return LinhaNova;
  	}
}
