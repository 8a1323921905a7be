/*
 * Shows a news message entity: opening it fills a NewsViewer with header, newsgroup, server and
 * author taken from named attributes of the entity, the subject from its name and the body from
 * its value.
 */
package org.zenbetia.userinterface.cerulean.view.component;

import org.zenbetia.userinterface.cerulean.model.InterfaceEntity;
import org.zenbetia.userinterface.cerulean.view.Displayable;
import org.zenbetia.userinterface.cerulean.view.viewer.NewsViewer;

public class NewsEntityComponent extends InterfaceEntityComponent 
																	implements Displayable{

   public NewsEntityComponent() {
      this(new InterfaceEntity());
   }
   
   public NewsEntityComponent(InterfaceEntity aEntity) {
      super(aEntity); 
   }
   
   /**
    * Looks up the named attribute and returns its value as text; a missing attribute yields an
    * empty string, so the viewer gets a blank field rather than null.
    */
   private String extractString(String label) {
   	InterfaceEntity iEntity = getInterfaceEntity().getAttribute(label);
		String chunk = "";
		if (iEntity != null) {
		chunk = iEntity.getValue().toString();
		}
		return chunk;
	}
   
   public void openEntity() {
      NewsViewer nviewer = new NewsViewer();
      String chunk;
		chunk = extractString("Headers");
		nviewer.setHeader(chunk);
		chunk = extractString("NewsGroup");
		nviewer.setNewsgroup(chunk);
		chunk = extractString("Server");
		nviewer.setServer(chunk);
		chunk = extractString("Author");
		nviewer.setAuthor(chunk);
		
		chunk = getInterfaceEntity().getName();
		nviewer.setSubject(chunk);
		chunk = getInterfaceEntity().getValue().toString();
		nviewer.setMessage(chunk);
      nviewer.setVisible(true);
   }
   
}
