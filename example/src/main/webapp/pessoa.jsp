<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="gov.pr.celepar.framework" prefix="fw" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Pessoas</title></head>
<body>
<p id="mensagem"><bean:write name="MENSAGEM" ignore="true"/></p>
<p id="alerta"><bean:write name="ALERT_MESSAGE" ignore="true"/></p>
<p id="erro"><bean:write name="APPLICATION_EXCEPTION" property="message" ignore="true"/><bean:write name="EXCEPTION" property="message" ignore="true"/></p>
<html:errors/>

<form method="post">
	<fw:calendario link="pessoa.do?metodo=calendario"/>
</form>

<form action="pessoa.do?metodo=pesquisar" method="post">
	Nome: <input type="text" name="nome" value="<bean:write name="pessoaForm" property="nome" ignore="true"/>"/>
	<input type="submit" value="Pesquisar"/>
</form>

<logic:present name="pagina">
<form action="pessoa.do" method="get">
	<input type="hidden" name="metodo" value="listar"/>
	<input type="hidden" name="pagina" value="${pagina.paginaAtual}"/>
	<fw:table classLinha1="linha1" classLinha2="linha2">
		<fw:lista bean="${pagina}" atributoId="id,nome"/>
		<fw:campo label="Nome" atributo="nome"/>
		<fw:campo label="Nascimento" atributo="nascimento" decorator="gov.pr.celepar.framework.taglib.grid.decorator.Data"/>
		<fw:campo label="Salário" atributo="salario" decorator="gov.pr.celepar.framework.taglib.grid.decorator.Moeda" align="right"/>
		<fw:acao label="Excluir" link="pessoa.do?metodo=excluir&id=%1" imagem="excluir.svg" align="center"/>
		<fw:checkbox label="Marcar" name="selecionados" value="%1" align="center"/>
		<fw:painel pagina="pessoa.do?metodo=listar&pagina=%pagina"/>
	</fw:table>
	<fw:radioList nome="escolhido" itens="${pagina.registros}" label="nome" value="nome" selected="${param.escolhido}"/>
	<fw:select>
		<fw:caixa combo="pessoas" label="Pessoas"><fw:opcoes bean="pagina" colecao="registros" nome="nome" valor="id"/></fw:caixa>
		<fw:caixa combo="pessoas" label="Escolhidas"><fw:opcoes colecao="nenhuma" nome="nome" valor="id"/></fw:caixa>
	</fw:select>
	<input type="submit" value="Enviar"/>
</form>
</logic:present>
</body>
</html>
