package net.dalletra.kolaches.block;

/**
 * A crop plant; see CropPlantBlock for where it may stand.
 */
public class PlantPepperBlock extends CropPlantBlock {
}
