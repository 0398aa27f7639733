package lib.media.image.model;

/** The image of a share report (mapper.MediaRequest); nothing reads its content. */
public class ImageSource {
}
