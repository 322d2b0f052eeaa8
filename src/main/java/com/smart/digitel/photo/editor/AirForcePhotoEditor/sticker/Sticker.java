package com.smart.digitel.photo.editor.AirForcePhotoEditor.sticker;

// SKELETON: replace with the real sticker type.
public abstract class Sticker {
}
