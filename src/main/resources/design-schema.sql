-- 设计器表结构，启动时执行（spring.sql.init），已存在的表不会改动

create table if not exists design_api (
    id bigint not null auto_increment comment '主键',
    project_id bigint null comment '所属项目ID',
    name varchar(255) null comment '接口名称',
    url varchar(255) null comment '接口地址',
    method varchar(255) null comment '请求方法',
    request_content_type varchar(255) null comment '请求内容类型',
    query_param longtext null comment '查询参数(JSON数组)',
    body_param longtext null comment '请求体参数(JSON数组)',
    request_header longtext null comment '请求头(JSON数组)',
    status int null comment '状态',
    created_time datetime null comment '创建时间',
    updated_time datetime null comment '更新时间',
    primary key (id)
) engine = InnoDB default charset = utf8mb4 comment = '后台接口配置';

create table if not exists design_code (
    id bigint not null auto_increment comment '主键',
    project_id bigint null comment '所属项目ID',
    code varchar(255) null comment '状态码',
    message varchar(255) null comment '状态码说明',
    status int null comment '状态',
    created_time datetime null comment '创建时间',
    updated_time datetime null comment '更新时间',
    primary key (id)
) engine = InnoDB default charset = utf8mb4 comment = '状态码';

create table if not exists design_config (
    id bigint not null auto_increment comment '主键',
    project_id bigint null comment '所属项目ID',
    content longtext null comment '配置内容',
    status int null comment '状态',
    created_time datetime null comment '创建时间',
    updated_time datetime null comment '更新时间',
    primary key (id)
) engine = InnoDB default charset = utf8mb4 comment = '项目配置';

create table if not exists design_datasource (
    id bigint not null auto_increment comment '主键',
    project_id bigint null comment '所属项目ID',
    name varchar(255) null comment '数据源名称',
    api_host varchar(255) null comment '接口主机地址',
    status int null comment '状态',
    created_time datetime null comment '创建时间',
    updated_time datetime null comment '更新时间',
    primary key (id)
) engine = InnoDB default charset = utf8mb4 comment = '数据源配置';

create table if not exists design_dict (
    id bigint not null auto_increment comment '主键',
    project_id bigint null comment '所属项目ID',
    name varchar(255) null comment '字典名称',
    type varchar(255) null comment '字典类型',
    status int null comment '状态',
    created_time datetime null comment '创建时间',
    updated_time datetime null comment '更新时间',
    primary key (id)
) engine = InnoDB default charset = utf8mb4 comment = '字典目录';

create table if not exists design_dict_item (
    id bigint not null auto_increment comment '主键',
    dict_id bigint null comment '所属字典ID',
    label varchar(255) null comment '显示名',
    value varchar(255) null comment '值',
    status int null comment '状态',
    created_time datetime null comment '创建时间',
    updated_time datetime null comment '更新时间',
    primary key (id)
) engine = InnoDB default charset = utf8mb4 comment = '字典项';

create table if not exists design_field (
    id bigint not null auto_increment comment '主键',
    table_id bigint null comment '所属表模型ID',
    status int null comment '状态',
    created_time datetime null comment '创建时间',
    updated_time datetime null comment '更新时间',
    primary key (id)
) engine = InnoDB default charset = utf8mb4 comment = '表单字段';

create table if not exists design_field_version (
    id bigint not null auto_increment comment '主键',
    table_id bigint null comment '所属表模型ID',
    field_id bigint null comment '字段ID',
    form_version_id bigint null comment '表单版本ID',
    name varchar(255) null comment '字段名',
    type varchar(255) null comment '字段类型',
    length int null comment '字段长度',
    decimals int null comment '小数位数',
    nullable varchar(255) null comment '是否可空(null / not null)',
    description varchar(255) null comment '字段描述',
    display int null comment '是否显示',
    editable int null comment '是否可编辑',
    exportable int null comment '是否可导出',
    record_data_changed int null comment '是否记录数据变更',
    status int null comment '状态',
    created_time datetime null comment '创建时间',
    updated_time datetime null comment '更新时间',
    primary key (id)
) engine = InnoDB default charset = utf8mb4 comment = '字段版本';

create table if not exists design_file (
    id bigint not null auto_increment comment '主键',
    name varchar(255) null comment '文件名',
    path varchar(255) null comment '存储路径',
    status int null comment '状态',
    created_time datetime null comment '创建时间',
    updated_time datetime null comment '更新时间',
    primary key (id)
) engine = InnoDB default charset = utf8mb4 comment = '文件';

create table if not exists design_form (
    id bigint not null auto_increment comment '主键',
    status int null comment '状态',
    created_time datetime null comment '创建时间',
    updated_time datetime null comment '更新时间',
    primary key (id)
) engine = InnoDB default charset = utf8mb4 comment = '表单';

create table if not exists design_form_version (
    id bigint not null auto_increment comment '主键',
    form_id bigint null comment '所属表单ID',
    version int null comment '版本号',
    is_current int null comment '是否为已发布版本',
    name varchar(255) null comment '表单名称(表描述)',
    code varchar(255) null comment '表单编码(表名)',
    type int null comment '表单类型',
    charset varchar(255) null comment '字符集',
    data longtext null comment '表单字段结构(JSON数组)',
    html longtext null comment '表单页面',
    json longtext null comment '表单设计JSON',
    status int null comment '状态',
    created_time datetime null comment '创建时间',
    updated_time datetime null comment '更新时间',
    primary key (id)
) engine = InnoDB default charset = utf8mb4 comment = '表单版本';

create table if not exists design_function (
    id bigint not null auto_increment comment '主键',
    project_id bigint null comment '所属项目ID',
    code varchar(255) null comment '函数编码',
    content longtext null comment '函数内容',
    status int null comment '状态',
    created_time datetime null comment '创建时间',
    updated_time datetime null comment '更新时间',
    primary key (id)
) engine = InnoDB default charset = utf8mb4 comment = '函数';

create table if not exists design_page (
    id bigint not null auto_increment comment '主键',
    project_id bigint null comment '所属项目ID',
    name varchar(255) null comment '页面名称',
    path varchar(255) null comment '页面路径',
    html longtext null comment '页面内容',
    is_index int null comment '是否为首页',
    status int null comment '状态',
    created_time datetime null comment '创建时间',
    updated_time datetime null comment '更新时间',
    primary key (id)
) engine = InnoDB default charset = utf8mb4 comment = '页面';

create table if not exists design_page_datasource (
    id bigint not null auto_increment comment '主键',
    page_id bigint null comment '页面ID',
    api_id bigint null comment '接口ID',
    status int null comment '状态',
    created_time datetime null comment '创建时间',
    updated_time datetime null comment '更新时间',
    primary key (id)
) engine = InnoDB default charset = utf8mb4 comment = '页面数据源关联记录';

create table if not exists design_project (
    id bigint not null auto_increment comment '主键',
    name varchar(255) null comment '项目名称',
    api_host varchar(255) null comment '接口主机地址',
    status int null comment '状态',
    created_time datetime null comment '创建时间',
    updated_time datetime null comment '更新时间',
    primary key (id)
) engine = InnoDB default charset = utf8mb4 comment = '项目';

create table if not exists design_route (
    id bigint not null auto_increment comment '主键',
    page_id bigint null comment '所属页面ID',
    path varchar(255) null comment '路由路径',
    status int null comment '状态',
    created_time datetime null comment '创建时间',
    updated_time datetime null comment '更新时间',
    primary key (id)
) engine = InnoDB default charset = utf8mb4 comment = '页面路由';

create table if not exists design_table (
    id bigint not null auto_increment comment '主键',
    form_id bigint null comment '所属表单ID',
    status int null comment '状态',
    created_time datetime null comment '创建时间',
    updated_time datetime null comment '更新时间',
    primary key (id)
) engine = InnoDB default charset = utf8mb4 comment = '表模型';

create table if not exists design_table_record (
    id bigint not null auto_increment comment '主键',
    table_id bigint null comment '表模型ID',
    package_name varchar(255) null comment '包名',
    module_name varchar(255) null comment '模块名',
    class_name varchar(255) null comment '类名',
    business_name varchar(255) null comment '业务名',
    business_description varchar(255) null comment '业务描述',
    author varchar(255) null comment '作者',
    status int null comment '状态',
    created_time datetime null comment '创建时间',
    updated_time datetime null comment '更新时间',
    primary key (id)
) engine = InnoDB default charset = utf8mb4 comment = '数据库表代码生成记录';

create table if not exists design_table_version (
    id bigint not null auto_increment comment '主键',
    table_id bigint null comment '所属表模型ID',
    form_version_id bigint null comment '表单版本ID',
    version int null comment '版本号',
    is_current int null comment '是否为当前版本',
    name varchar(255) null comment '表名',
    description varchar(255) null comment '表描述',
    status int null comment '状态',
    created_time datetime null comment '创建时间',
    updated_time datetime null comment '更新时间',
    primary key (id)
) engine = InnoDB default charset = utf8mb4 comment = '表模型版本';

create table if not exists design_template (
    id bigint not null auto_increment comment '主键',
    name varchar(255) null comment '模板名称',
    content longtext null comment '模板内容',
    status int null comment '状态',
    created_time datetime null comment '创建时间',
    updated_time datetime null comment '更新时间',
    primary key (id)
) engine = InnoDB default charset = utf8mb4 comment = '模板';

create table if not exists design_version (
    id bigint not null auto_increment comment '主键',
    project_id bigint null comment '所属项目ID',
    name varchar(255) null comment '版本名称',
    status int null comment '状态',
    created_time datetime null comment '创建时间',
    updated_time datetime null comment '更新时间',
    primary key (id)
) engine = InnoDB default charset = utf8mb4 comment = '项目版本';
