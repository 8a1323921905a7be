/*
 * Entity component that, when opened, shows its InterfaceEntity in a new MailViewer window. The
 * no-argument constructor wraps a newly constructed InterfaceEntity.
 */
package org.zenbetia.userinterface.cerulean.view.component;

import org.zenbetia.userinterface.cerulean.model.InterfaceEntity;
import org.zenbetia.userinterface.cerulean.view.Displayable;
import org.zenbetia.userinterface.cerulean.view.viewer.MailViewer;

public class EmailEntityComponent extends InterfaceEntityComponent implements Displayable
{
    public EmailEntityComponent()
    {
        this(new InterfaceEntity());
    }

    public EmailEntityComponent(InterfaceEntity entity)
    {
        super(entity);
    }

    private String extractString(String attName)
    {
        // Gives the named attribute's value as text, or an empty string when the entity has no
        // such attribute.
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
        // Each call opens a separate viewer; none is kept or reused.
        MailViewer viewer = new MailViewer(getInterfaceEntity());

        viewer.setVisible(true);
    }
}
