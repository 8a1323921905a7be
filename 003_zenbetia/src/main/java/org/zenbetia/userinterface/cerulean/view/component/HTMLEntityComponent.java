/*
 * Entity component that opens its InterfaceEntity in a new HtmlViewer. The entity's value, as
 * text, becomes the viewer source, and its content-location attribute becomes the viewer location.
 */
package org.zenbetia.userinterface.cerulean.view.component;

import org.zenbetia.userinterface.cerulean.model.InterfaceEntity;
import org.zenbetia.userinterface.cerulean.view.Displayable;
import org.zenbetia.userinterface.cerulean.view.viewer.HtmlViewer;

public class HTMLEntityComponent extends InterfaceEntityComponent implements Displayable
{
    public HTMLEntityComponent()
    {
        this(new InterfaceEntity());
    }

    public HTMLEntityComponent(InterfaceEntity entity)
    {
        super(entity);
    }

    private String extractString(String attName)
    {
        // Gives the named attribute's value as text, or an empty string when the attribute is
        // absent.
        InterfaceEntity attribute = getInterfaceEntity().getAttribute(attName);

        String string = "";

        // maybe display a warning if this doesn't exist??
        if(attribute != null)
        {
            string = attribute.getValue().toString();
        }

        return string;
    }

    public void openEntity()
    {
        HtmlViewer viewer = new HtmlViewer();
        
        // An entity without a content-location attribute passes an empty string here, not null.
        viewer.setLocation(extractString("content-location"));
        viewer.setSource(getInterfaceEntity().getValue().toString());
        viewer.setVisible(true);
    }
}
