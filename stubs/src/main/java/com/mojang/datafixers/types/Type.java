// Stand-in of DataFixerUpper (not the real thing): the data-fixer type a block-entity type may carry; nothing fixes data here.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
