/*
 * Contract for components that can open their entity in a viewer.
 */
package org.zenbetia.userinterface.cerulean.view;

public interface Displayable
{
    public void openEntity();
}
