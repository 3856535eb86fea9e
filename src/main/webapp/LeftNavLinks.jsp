<!-- LeftNavLinks.jsp: the toolbox's links -->
<table border="0" cellpadding="2" cellspacing="0">
  <tr><td><font class="if"><a href="controller/clientMgr/servlet.controller?clientMgr=getClient">Device list</a></font></td></tr>
</table>
