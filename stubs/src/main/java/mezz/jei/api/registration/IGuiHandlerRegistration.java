// Stand-in of JEI (not the real thing): registers screen handlers (none are supported).
package mezz.jei.api.registration;

public interface IGuiHandlerRegistration {
}
