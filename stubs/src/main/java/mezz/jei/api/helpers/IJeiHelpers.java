// Stand-in of JEI (not the real thing): the helpers handed to plug-ins.
package mezz.jei.api.helpers;

public interface IJeiHelpers {
	IGuiHelper getGuiHelper();
}
