package com.pritador.project.os.DataModel;

public class Root {
}
