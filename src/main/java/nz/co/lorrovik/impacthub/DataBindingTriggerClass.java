package nz.co.lorrovik.impacthub;

/**
 * Empty class whose only purpose is to make the build generate data binding classes.
 **/
public class DataBindingTriggerClass {
}
